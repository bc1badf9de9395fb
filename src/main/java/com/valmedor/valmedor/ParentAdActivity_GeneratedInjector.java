/*
 * Lets the generated component inject dependencies into ParentAdActivity.
 */
package com.valmedor.valmedor;

public interface ParentAdActivity_GeneratedInjector {
    void injectParentAdActivity(ParentAdActivity parentAdActivity);
}
