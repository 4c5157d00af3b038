/*
 * Points GeckoLib at the elephant's geometry, texture and animation files in the elephantmount
 * namespace. Each method returns the same fixed path whatever animatable it gets, so every
 * elephant shares one geometry file and one animation file.
 */
package me.cysano.elephantmount.entity.client;

import me.cysano.elephantmount.entity.custom.ElephantEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * ElephantRenderer picks the texture itself; the wild one named here is the model's default.
 */
public class ElephantModel extends GeoModel<ElephantEntity> {
    @Override
    public ResourceLocation getModelResource(ElephantEntity animatable) {
        return new ResourceLocation("elephantmount", "geo/elephant.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ElephantEntity animatable) {
        return new ResourceLocation("elephantmount", "textures/entity/elephant_wild.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ElephantEntity animatable) {
        return new ResourceLocation("elephantmount", "animations/elephant.animation.json");
    }
}
