/*
 * Declares an empty public class with no fields or methods.
 */
package action_test;

public class HefeiAhowAction {

}
