// Stand-in for Kawa's gnu.mapping.Values: a procedure's result of several (here: no) values.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    /** Sends a result to the consumer: no value for Values.empty, else the value itself. */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
