package ui.functions;

import kotlin.jvm.functions.Function3;

// Base for three-argument function implementations.
public abstract class AbstractFunction3 implements Function3 {
}
