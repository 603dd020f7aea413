package ca.valvinor.torontowastewizard;

/**
 * Ids of the bindable variables, as the data-binding compiler writes them.
 */
public class BR {
  public static final int _all = 0;

  public static final int navigation = 1;
}
