/*
 * Draws the greek fire entity as an item model in the ground display context, built from the item
 * of the stack returned by m_7846_ and lit with the packed light passed in. Its pose changes are
 * wrapped in a push and pop, so the super call afterwards sees the pose stack as it came in.
 */
package me.cysano.elephantmount.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import me.cysano.elephantmount.entity.item.GreekFireEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class GreekFireRenderer extends EntityRenderer<GreekFireEntity> {

    private final ItemRenderer itemRenderer;

    public GreekFireRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
    }

    @Override
    public void m_7392_(GreekFireEntity entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
        // A fresh stack built from the item alone, so only the item type carries over to what is
        // drawn.
        ItemStack itemStack = new ItemStack(entity.m_7846_().m_41720_());
        itemRenderer.m_269128_(itemStack, ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());

        poseStack.m_85849_();

        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(GreekFireEntity entity) {
        // The same fixed location is returned for every entity, independent of the item drawn
        // above.
        return new ResourceLocation("elephantmount", "textures/item/greek_fire_3d.png");
    }
}
