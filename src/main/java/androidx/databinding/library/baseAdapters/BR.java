/*
 * Declares the base adapters' BR class, whose only id, _all, is zero.
 */
package androidx.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;
}
