/*
 * Applies the same "sdm.data" scheme to class_1657 with its own field, letting StageData cast
 * these players to IDataSaver. method_5652 and method_5749 are hooked at their head to store and
 * restore the compound, and getPersistentData creates it on first use.
 */
package net.evtetec.sdmgamestages.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.evtetec.sdmgamestages.utils.IDataSaver;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerMixin implements IDataSaver {

    private class_2487 persistentData;

    @Inject(method = "method_5652", at = @At(value = "HEAD"))
    public void sdm$addAdditionalSaveData(class_2487 compoundTag, CallbackInfo ci){
        // Nothing is written until getPersistentData or a load has set the field.
        if(persistentData != null)
            compoundTag.method_10566("sdm.data", persistentData);
    }

    @Inject(method = "method_5749", at = @At(value = "HEAD"))
    public void sdm$readAdditionalSaveData(class_2487 compoundTag, CallbackInfo ci){
        // When the key is absent, whatever compound is already held is kept.
        if(compoundTag.method_10545("sdm.data")){
            persistentData = compoundTag.method_10562("sdm.data");
        }
    }

    @Override
    public class_2487 getPersistentData() {
        if(persistentData == null)
            persistentData = new class_2487();
        return persistentData;
    }
}
