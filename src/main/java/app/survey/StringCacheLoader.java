/*
 * Cached loader keyed by item name: a non-null name is synced through syncItem on the pair's first
 * source, while a null name or a null sync result yields NotFound.
 */
package app.survey;

import util.collections.CachedLoader;

public final class StringCacheLoader extends CachedLoader {

        public final ParamPair pair;

        public StringCacheLoader(ParamPair pair) {
            super(4);
            this.pair = pair;
        }

        @Override
        public final Result load(Object key) {
            String name = (String) key;
            Result result;
            if (name != null) {
                result = pair.first.syncItem(name);
                if (result != null) {
                    return result;
                }
            }
            result = Result.Failure.NotFound.INSTANCE;
            return result;
        }
    }
