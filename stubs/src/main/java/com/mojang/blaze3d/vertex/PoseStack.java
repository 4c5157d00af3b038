// Stand-in for Mojang's PoseStack: keeps push, pop and scale, so a scale can be read.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.Vector3f;

public class PoseStack {
    private final Deque<Vector3f> scales = new ArrayDeque<>();

    public PoseStack() { scales.push(new Vector3f(1, 1, 1)); }
    public void m_85836_() { scales.push(new Vector3f(scales.peek())); }
    public void m_85849_() { scales.pop(); }
    public void m_85841_(float x, float y, float z) { scales.peek().mul(x, y, z); }
    public Vector3f scale() { return scales.peek(); }
}
