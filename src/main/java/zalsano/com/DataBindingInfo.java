/*
 * Declares an empty public class with no fields or methods.
 */
package zalsano.com;

public class DataBindingInfo {
}
