// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, told apart by its selector.
// A call asks the module's match method first, which refuses arguments of the wrong type, and then
// runs the module's apply method.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
    /** A match code of WRONG_TYPE plus n refuses argument n (counted from 1). */
    static final int WRONG_TYPE = -786432;

    public final int selector;
    final ModuleBody module;
    final Object name;
    /** The fewest arguments, plus 4096 times the most (negative: no most). */
    final int numArgs;
    private final HashMap<String, Object> properties = new HashMap<>();

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        // numArgs is never checked here, so a call goes straight to the module's match; Kawa's
        // ModuleMethod checks the argument count first.
        int code = module.matchN(this, args, CallContext.getInstance());
        if (code != 0) {
            int argNo = code - WRONG_TYPE;
            Object arg = argNo >= 1 && argNo <= args.length ? args[argNo - 1] : null;
            throw new WrongType(null, String.valueOf(name), argNo >= 1 ? argNo : 0, arg);
        }
        return module.applyN(this, args);
    }

    @Override
    public String toString() {
        return "#<procedure " + (name == null ? selector : name) + ">";
    }
}
