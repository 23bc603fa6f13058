// Stand-in for Minecraft's AbstractBlock, with its AbstractBlockState (class_4970).
package net.minecraft;

public class class_4970 {
    public static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public boolean method_27852(class_2248 block) {
            return this.block == block;
        }
    }
}
