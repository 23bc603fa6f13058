/*
 * Adds a per-instance frozen flag to class_7689 and hooks the start of method_5773, skipping the
 * rest of that method on every tick the freeze condition holds. Entering and leaving the frozen
 * state each run once per change, guarded by the flag, using the CamelAccessor invokers. Frozen
 * ticks also reset motion and rotation every time.
 */
package melveria.horsecall.mixin;

import net.minecraft.class_1409;
import net.minecraft.class_243;
import net.minecraft.class_7689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7689.class)
public abstract class CamelMixin {
    @Unique
    private boolean horsecall_isFrozen = false;

    @Inject(method = "method_5773", at = @At("HEAD"), cancellable = true)
    private void horsecall_freezeCamel(CallbackInfo ci) {
        class_7689 self = (class_7689)(Object)this;

        // When method_8608() is true, the hook returns without touching the flag or cancelling, so
        // method_5773 runs unchanged.
        if (self.method_37908().method_8608()) {
            return;
        }

        CamelAccessor accessor = (CamelAccessor)self;
        // Freezes only while method_6725() is true and method_5685() returns an empty list.
        boolean shouldFreeze = self.method_6725() && self.method_5685().isEmpty();

        if (shouldFreeze) {
            if (!horsecall_isFrozen) {
                horsecall_isFrozen = true;
                if (!accessor.horsecall_isSitting()) {
                    accessor.horsecall_startSitting();
                }
                if (self.method_5942() instanceof class_1409 nav) {
                    nav.method_6340();
                }
            }
            // These run on every frozen tick, not only the first. They copy field_6004 and
            // field_5982 into the two rotation setters before the rest of method_5773 is
            // cancelled.
            self.method_18799(class_243.field_1353);
            self.method_36457(self.field_6004);
            self.method_36456(self.field_5982);
            ci.cancel();
            return;
        }

        if (horsecall_isFrozen) {
            horsecall_isFrozen = false;
            if (accessor.horsecall_isSitting()) {
                accessor.horsecall_startStanding();
            }
        }
    }
}
