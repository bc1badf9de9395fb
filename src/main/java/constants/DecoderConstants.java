/*
 * Holds one static constant, value, which the static initializer sets to 0.
 */
package constants;

import kotlinx.serialization.encoding.CompositeDecoder;

public abstract class DecoderConstants {

  public static final int value;

  static {
    value = 0;
    int compositeValue = CompositeDecoder.a_2;
  }
}
