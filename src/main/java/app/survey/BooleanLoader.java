/*
 * Cached loader that maps a Boolean key to a result: true runs syncAll on the pair's first source,
 * false succeeds at once with tc.j.a, and a null key or a null sync result yields NotFound.
 */
package app.survey;

import util.collections.CachedLoader;

public final class BooleanLoader extends CachedLoader {

        public final ParamPair pair;

        public BooleanLoader(ParamPair pair) {
            super(4);
            this.pair = pair;
        }

        @Override
        public final Result load(Object key) {
            Boolean flag = (Boolean) key;
            Result result;
            if (flag != null) {
                result = flag ? pair.first.syncAll() : new Result.Success(tc.j.a);
                if (result != null) {
                    return result;
                }
            }
            result = Result.Failure.NotFound.INSTANCE;
            return result;
        }
    }
