// Stand-in for Minecraft's MatrixStack (class_4587): keeps a stack of scales.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new float[] {1, 1, 1});
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    /**
     * Scales three factors only, unlike Minecraft, which scales the position and normal matrices.
     */
    public void method_22905(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] *= x;
        top[1] *= y;
        top[2] *= z;
    }

    public float[] scale() {
        return stack.peek().clone();
    }
}
