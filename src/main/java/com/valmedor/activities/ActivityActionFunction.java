package com.valmedor.activities;

import androidx.compose.runtime.MutableState;

import com.stripe.android.uicore.elements.DropdownFieldController;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;
import com.valmedor.model.enums.OperationType;
import com.valmedor.model.response.Items;
import com.valmedor.util.UtilsKotlin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

/**
 * One Function0 serves three unrelated callbacks. Each constructor fixes kind, and kind decides
 * how firstArg, secondArg and intArg are cast in invoke(), so the constructor and the case must
 * stay paired.
 */
public final class ActivityActionFunction implements Function0 {
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;
    // Selects which of the three actions invoke() performs
    public final int kind;

    public ActivityActionFunction(PsyDetailActivity psyDetailActivity, Items items, int operationType) {
        this.kind = 0;
        this.firstArg = psyDetailActivity;
        this.secondArg = items;
        this.intArg = operationType;
    }

    public ActivityActionFunction(DropdownFieldController dropdownFieldController, int index, MutableState mutableState) {
        this.kind = 1;
        this.firstArg = dropdownFieldController;
        this.intArg = index;
        this.secondArg = mutableState;
    }

    public ActivityActionFunction(int count, String serialName, EnumDescriptor enumDescriptor) {
        this.kind = 2;
        this.intArg = count;
        this.firstArg = serialName;
        this.secondArg = enumDescriptor;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object second = this.secondArg;
        Object first = this.firstArg;
        int number = this.intArg;
        switch (this.kind) {
            case 0:
                int defaultStatus = PsyDetailActivity.DEFAULT_STATUS;
                PsyDetailActivity psyDetailActivity = (PsyDetailActivity) first;
                Items items = (Items) second;
                UtilsKotlin.Companion.getClass();
                boolean isAlreadyInQueue = UtilsKotlin.Companion.isAlreadyInQueue(psyDetailActivity, items);
                int operationType = number;
                // When the item is already queued, nothing happens and Unit is returned.
                if (!isAlreadyInQueue) {
                    // A chat always starts. Any other operation starts only if this screen is not
                    // already open; otherwise the screen closes instead.
                    if (operationType != OperationType.CHAT.getValue()) {
                        if (!psyDetailActivity.alreadyOpen) {
                            psyDetailActivity.startOperation(items, operationType);
                        } else {
                            psyDetailActivity.finish();
                            psyDetailActivity.onBackPressed();
                        }
                    } else {
                        psyDetailActivity.startOperation(items, operationType);
                    }
                }
                return unit;
            case 1:
                MutableState isDropdownOpen = (MutableState) second;
                float dropdownConstant = DropdownFieldUIKt.a_2;
                DropdownFieldController controller = (DropdownFieldController) first;
                // The dropdown closes even for an out-of-range index. The selection changes only
                // when the index is below the list size.
                isDropdownOpen.setValue(Boolean.FALSE);
                if (number < controller.b.size()) {
                    controller.d.setValue(Integer.valueOf(number));
                }
                return unit;
            default:
                int serializableOffset = number;
                EnumDescriptor enumDescriptor = (EnumDescriptor) second;
                // The result has one object descriptor per index from 0 to count - 1, each named
                // from the serial name, a dot, and the entry read from enumDescriptor. That array
                // must hold at least count entries, or indexing throws.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[serializableOffset];
                for (int index = 0; index < serializableOffset; index++) {
                    serialDescriptorArr[index] = SerialDescriptorsKt.b((String) first + '.' + enumDescriptor.e[index], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
                }
                return serialDescriptorArr;
        }
    }
}
