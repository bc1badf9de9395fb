/*
 * A Function0 whose invoke does one of three computations on a PluginGeneratedSerialDescriptor,
 * chosen by the kind given at construction. Kinds 0 and 1 read the descriptor's field b as a
 * GeneratedSerializer and return its child serializers or the descriptors of its type-parameter
 * serializers. Any other kind passes the descriptor and the value forced from its Lazy field j to
 * PluginGeneratedSerialDescriptorKt.a.
 */
package app.serialization;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class GeneratedSerializersLambda implements Function0 {
    /**
     * 0 gives child serializers, 1 gives type-parameter descriptors, and any other value takes the
     * default branch.
     */
    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public GeneratedSerializersLambda(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.kind = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        KSerializer[] typeParametersSerializers;
        switch (this.kind) {
            case 0:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
                GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.b;
                // When b is null, or childSerializers returns null, the result falls back to
                // PluginHelperInterfacesKt.a.
                KSerializer[] childSerializers = generatedSerializer == null ? null : generatedSerializer.childSerializers();
                KSerializer[] kSerializerArr = childSerializers;
                if (childSerializers == null) {
                    kSerializerArr = PluginHelperInterfacesKt.a;
                }
                return kSerializerArr;
            case 1:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor2 = this.descriptor;
                GeneratedSerializer generatedSerializer2 = pluginGeneratedSerialDescriptor2.b;
                ArrayList arrayList;
                // A null b or a null type-parameter array both give a null list, which is then
                // passed to Platform_commonKt.b.
                if (generatedSerializer2 == null || (typeParametersSerializers = generatedSerializer2.typeParametersSerializers()) == null) {
                    arrayList = null;
                } else {
                    // The list is sized to the array and keeps the serializers' order, one
                    // descriptor per serializer.
                    arrayList = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer kSerializer : typeParametersSerializers) {
                        arrayList.add(kSerializer.getDescriptor());
                    }
                }
                return Platform_commonKt.b(arrayList);
            default:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor3 = this.descriptor;
                // Field j is cast to Lazy and getValue forces it on first use; its value must be a
                // SerialDescriptor array.
                return PluginGeneratedSerialDescriptorKt.a(pluginGeneratedSerialDescriptor3, (SerialDescriptor[]) ((Lazy) pluginGeneratedSerialDescriptor3.j).getValue());
        }
    }
}
