// Stand-in for GeckoLib's GeoEntityRenderer: reads the model files, animates, places the bones.
package software.bernie.geckolib.renderer;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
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
    public ResourceLocation m_5478_(T animatable) { return model.getTextureResource(animatable); }

    private record Bone(String name, double[] pivot) {
    }

    private record Geometry(List<Bone> bones) {
    }

    private record GeometryFile(@SerializedName("minecraft:geometry") List<Geometry> geometry) {
    }

    private record Animation(Map<String, String> timeline) {
    }

    private record AnimationFile(Map<String, Animation> animations) {
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        List<GeoBone> bones = new ArrayList<>();
        // Reads both files from the classpath on every frame and keeps only the bone names and
        // pivots of the first geometry; GeckoLib bakes them once on resource reload.
        for (Bone bone : read(model.getModelResource(entity), GeometryFile.class).geometry().get(0).bones()) {
            bones.add(new GeoBone(bone.name(), new Vector3d(bone.pivot()[0], bone.pivot()[1], bone.pivot()[2]), new Vector3d()));
        }
        Map<String, Animation> animations = read(model.getAnimationResource(entity), AnimationFile.class).animations();
        Function<String, Collection<String>> timelines = name -> {
            Animation animation = animations.get(name);
            if (animation == null) throw new IllegalStateException("No animation " + name + " in " + model.getAnimationResource(entity));
            return animation.timeline() == null ? List.of() : animation.timeline().values();
        };
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().controllers.values()) {
            controller.process(timelines);
            // Each stage name is looked up only so that a missing animation throws; no bone is
            // posed.
            controller.getCurrentRawAnimation().getAnimationStages().forEach(stage -> timelines.apply(stage.animationName()));
        }
        actuallyRender(poseStack, entity, new BakedGeoModel(bones), null, bufferSource, null, false, partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /** Places each bone at the entity's position plus its pivot / 16; bones are not rotated. */
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Nothing is drawn here; GeckoLib renders each bone's cubes.
        for (GeoBone bone : model.bones()) {
            bone.getWorldPosition().set(bone.getPivot()).div(16).add(animatable.m_20185_(), animatable.m_20186_(), animatable.m_20189_());
        }
    }

    private static <F> F read(ResourceLocation location, Class<F> type) {
        String path = "assets/" + location.namespace() + "/" + location.path();
        try (InputStream in = GeoEntityRenderer.class.getClassLoader().getResourceAsStream(path)) {
            return new Gson().fromJson(new InputStreamReader(Objects.requireNonNull(in, path), StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
