/*
 * Renders the dog sled with a GeckoLib model and one fixed texture, never culls it, and halves its
 * scale when m_6162_ is true. After each model render it copies the world positions of the
 * seat_bone and passenger_seat_1 bones into slots 0 and 1 of the entity's cachedPassengerSeats.
 */
package me.cysano.elephantmount.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;

import me.cysano.elephantmount.entity.custom.DogSledEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SledRenderer extends GeoEntityRenderer<DogSledEntity> {
    public SledRenderer(EntityRendererProvider.Context context) {
        super(context, new SledModel());
    }

    @Override
    public ResourceLocation m_5478_(DogSledEntity entity) {
        return new ResourceLocation("elephantmount", "textures/entity/dog_sled.png");
    }

    @Override
    public void actuallyRender(PoseStack poseStack, DogSledEntity entity, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.actuallyRender(poseStack, entity, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

        // Names map by position to cachedPassengerSeats, so the array needs at least two entries;
        // a bone absent from the model leaves its slot unchanged.
        String[] seatBoneNames = {"seat_bone", "passenger_seat_1"};

        for (int i = 0; i < seatBoneNames.length; i++) {
            // The lambda below can capture only an effectively final variable, and the loop
            // counter i changes on each pass, so its value is copied here.
            int index = i;
            Optional<GeoBone> optionalBone = model.getBone(seatBoneNames[i]);
            optionalBone.ifPresent(bone -> entity.cachedPassengerSeats[index] = bone.getWorldPosition());
        }
    }

    @Override
    public boolean m_5523_(DogSledEntity entity, Frustum frustum, double camX, double camY, double camZ) {
        return true;
    }

    @Override
    public void m_7392_(DogSledEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Scales by 0.5 on every axis without a push or pop, so the scale affects all of super's
        // drawing for this entity.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
