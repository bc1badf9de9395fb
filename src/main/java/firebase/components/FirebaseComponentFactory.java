/*
 * Firebase ComponentFactory that builds a single component by calling a static method on a
 * registrar, chosen by an integer fixed at construction. create passes the ComponentContainer
 * straight through, so the chosen registrar method can fetch its own dependencies. Values 0 to 9
 * go to the A/B testing, transport, executors, database and installations registrars. Every other
 * value falls to DefaultUserAgentPublisher.
 */
package firebase.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class FirebaseComponentFactory implements ComponentFactory {

    // Selects which registrar builds the component
    public final int action;

    public FirebaseComponentFactory(int action) {
        this.action = action;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // The mapping depends only on position: 1 to 3 all call TransportRegistrar and 4 to 7 all
        // call ExecutorsRegistrar, each on a different method. Reordering the cases or changing a
        // constructor argument therefore silently produces a different component.
        switch (this.action) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return TransportRegistrar.c(componentContainer);
            case 2:
                return TransportRegistrar.b(componentContainer);
            case 3:
                return TransportRegistrar.a(componentContainer);
            case 4:
                return ExecutorsRegistrar.g(componentContainer);
            case 5:
                return ExecutorsRegistrar.e(componentContainer);
            case 6:
                return ExecutorsRegistrar.a(componentContainer);
            case 7:
                return ExecutorsRegistrar.d(componentContainer);
            case 8:
                return DatabaseRegistrar.a(componentContainer);
            case 9:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            // Any unexpected value, such as -1 or 42, also lands here instead of failing.
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
