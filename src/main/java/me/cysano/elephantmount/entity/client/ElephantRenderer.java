/*
 * Renders the elephant with a GeckoLib model, picking a tamed or wild texture from the m_6254_
 * flag, halving the pose scale when m_6162_ is true, and never culling it. After each model render
 * it copies the world positions of up to five named seat bones into the entity's
 * cachedPassengerSeats array, which carries rendering output back into entity state.
 */
package me.cysano.elephantmount.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;

import me.cysano.elephantmount.entity.custom.ElephantEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ElephantRenderer extends GeoEntityRenderer<ElephantEntity> {
    public ElephantRenderer(EntityRendererProvider.Context context) {
        super(context, new ElephantModel());
    }

    @Override
    public ResourceLocation m_5478_(ElephantEntity entity) {
        // True picks elephant_tamed.png and false picks elephant_wild.png; a new ResourceLocation
        // is built on each call.
        if (entity.m_6254_()) {
            return new ResourceLocation("elephantmount", "textures/entity/elephant_tamed.png");
        }
        return new ResourceLocation("elephantmount", "textures/entity/elephant_wild.png");
    }

    @Override
    public void actuallyRender(PoseStack poseStack, ElephantEntity animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

        // The index i is the slot in cachedPassengerSeats, so the array must hold at least five
        // entries; a bone absent from the model leaves its slot with whatever it held before.
        String[] seatBoneNames = {"seat_bone", "passenger_seat_1", "passenger_seat_2", "passenger_seat_3", "passenger_seat_4"};

        for (int i = 0; i < seatBoneNames.length; i++) {
            Optional<GeoBone> optionalBone = model.getBone(seatBoneNames[i]);
            if (optionalBone.isPresent()) {
                animatable.cachedPassengerSeats[i] = optionalBone.get().getWorldPosition();
            }
        }
    }

    @Override
    public boolean m_5523_(ElephantEntity entity, Frustum frustum, double camX, double camY, double camZ) {
        return true;
    }

    @Override
    public void m_7392_(ElephantEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Scales all three axes by 0.5 before the super call, with no push or pop here, so the
        // scale applies to everything super draws for this entity.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
