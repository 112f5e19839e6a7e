/*
 * Holds named values for an expression evaluator as a chain of scopes. Each scope has its own
 * variable map, a map of names locked as constants and an optional parent. Lookups and assignments
 * walk up the parent chain, while declarations write only to the current scope. Evaluation is
 * handed to the shared Evaluator, which receives this scope as context.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class VariableScope {

    public final VariableScope parent;
    public final Map variables;
    public final Map constants;
    public final Evaluator evaluator;

    public VariableScope(VariableScope parent, Evaluator evaluator) {
        this.variables = new HashMap();
        this.constants = new HashMap();
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /**
     * A child shares the evaluator and reaches this scope's names through resolve, has and set,
     * while its own declarations stay local.
     */
    public final VariableScope createChild() {
        return new VariableScope(this, this.evaluator);
    }

    public final zzap evaluate(zzap value) {
        return this.evaluator.evaluate(this, value);
    }

    /**
     * Evaluates in index order and returns the last result, or zzap.zzf for an empty list; a
     * ReturnValue stops the loop early and is returned as is.
     */
    public final zzap evaluateAll(ExpressionList expr) {
        zzap result = zzap.zzf;
        Iterator iterator = expr.indices();

        while(iterator.hasNext()) {
            int i = (Integer)iterator.next();
            result = this.evaluator.evaluate(this, expr.get(i));
            if (result instanceof ReturnValue) {
                break;
            }
        }

        return result;
    }

    /**
     * The nearest scope holding the name wins, so a child entry shadows its parent's; throws when
     * no scope defines it.
     */
    public final zzap resolve(String fieldName) {
        if (this.variables.containsKey(fieldName)) {
            return (zzap)this.variables.get(fieldName);
        } else if (this.parent != null) {
            return this.parent.resolve(fieldName);
        } else {
            throw new IllegalArgumentException(String.format("%s is not defined", fieldName));
        }
    }

    /**
     * A name that is constant in this scope is left unchanged without error, and a null value
     * removes the local entry instead of storing null.
     */
    public final void declare(String fieldName, zzap value) {
        if (this.constants.containsKey(fieldName)) {
        } else {
            if (value == null) {
                this.variables.remove(fieldName);
            } else {
                this.variables.put(fieldName, value);
            }

        }
    }

    /**
     * The value is written before the name is marked, because declare skips names that are already
     * constant; a repeat call for the same name changes nothing.
     */
    public final void declareConstant(String name, zzap value) {
        this.declare(name, value);
        this.constants.put(name, true);
    }

    /**
     * When the name is not local but an ancestor has it, the write goes to that ancestor;
     * otherwise it lands here, creating a local variable unless the name is a local constant.
     */
    public final void set(String name, zzap value) {
        if (!this.variables.containsKey(name) && this.parent != null && this.parent.has(name)) {
            this.parent.set(name, value);
        } else if (this.constants.containsKey(name)) {
        } else {
            if (value == null) {
                this.variables.remove(name);
            } else {
                this.variables.put(name, value);
            }

        }
    }

    public final boolean has(String name) {
        if (this.variables.containsKey(name)) {
            return true;
        } else {
            return this.parent != null && this.parent.has(name);
        }
    }
}
