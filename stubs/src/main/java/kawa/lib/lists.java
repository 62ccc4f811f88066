// Stand-in for Kawa's kawa.lib.lists: Scheme's list procedures.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    public static final Procedure car = new CarCdr(0, true);
    public static final Procedure cdr = new CarCdr(1, false);
    public static final Procedure cadr = new CarCdr(1, true);
    public static final Procedure caddr = new CarCdr(2, true);
    public static final Procedure cadddr = new CarCdr(3, true);

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list with the elements of list in the other order. */
    public static LList reverse(LList list) {
        LList reversed = LList.Empty;
        for (Object item : list.toArray()) {
            reversed = cons(item, reversed);
        }
        return reversed;
    }

    /** Takes the cdr the given number of times, then the car if asked. */
    private static class CarCdr extends Procedure {
        private final int cdrs;
        private final boolean thenCar;

        CarCdr(int cdrs, boolean thenCar) {
            this.cdrs = cdrs;
            this.thenCar = thenCar;
        }

        @Override
        public Object applyN(Object[] args) {
            // A non-pair fails here with a ClassCastException, where Kawa's car and cdr report a
            // WrongType error.
            Object list = args[0];
            for (int i = 0; i < cdrs; i++) {
                list = ((Pair) list).getCdr();
            }
            return thenCar ? ((Pair) list).getCar() : list;
        }
    }
}
