// Stand-in for GeckoLib's GeoEntityRenderer: reads the model's geometry and animations, runs its controllers, and places its bones.
package software.bernie.geckolib.renderer;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3d;

import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.GeoModel;

public abstract class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    protected GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return model.getTextureResource(animatable);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        List<GeoBone> bones = new ArrayList<>();
        JsonObject geometry = read(model.getModelResource(entity)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            JsonObject bone = element.getAsJsonObject();
            var pivot = bone.getAsJsonArray("pivot");
            bones.add(new GeoBone(bone.get("name").getAsString(), new Vector3d(pivot.get(0).getAsDouble(), pivot.get(1).getAsDouble(), pivot.get(2).getAsDouble())));
        }
        Map<String, Iterable<String>> timelines = new HashMap<>();
        read(model.getAnimationResource(entity)).getAsJsonObject("animations").entrySet().forEach(animation -> {
            List<String> instructions = new ArrayList<>();
            JsonObject timeline = animation.getValue().getAsJsonObject().getAsJsonObject("timeline");
            if (timeline != null) timeline.entrySet().forEach(keyframe -> instructions.add(keyframe.getValue().getAsString()));
            timelines.put(animation.getKey(), instructions);
        });
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().controllers.values()) {
            controller.process(timelines);
            for (RawAnimation.Stage stage : controller.getCurrentRawAnimation().getAnimationStages()) {
                if (!timelines.containsKey(stage.animationName())) throw new IllegalStateException("No animation " + stage.animationName() + " in " + model.getAnimationResource(entity));
            }
        }
        actuallyRender(poseStack, entity, new BakedGeoModel(bones), null, bufferSource, null, false, partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /** Places each bone at the entity's position plus its pivot / 16; bones are not rotated. */
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (GeoBone bone : model.bones()) {
            bone.getWorldPosition().set(bone.getPivot()).div(16).add(animatable.m_20185_(), animatable.m_20186_(), animatable.m_20189_());
        }
    }

    private static JsonObject read(ResourceLocation location) {
        String path = "assets/" + location.namespace() + "/" + location.path();
        try (InputStream in = GeoEntityRenderer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
