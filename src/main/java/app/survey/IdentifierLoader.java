/*
 * Builds an Identifier by querying an IdentifierSource twice, first for the advertising id and
 * then for the tracking limit flag, and wraps the pair in a Success state.
 */
package app.survey;

import util.collections.Loader;

/**
 * Loads the advertising id together with the tracking limit flag.
 */
public final class IdentifierLoader extends Loader {
    public final IdentifierSource source;

    public IdentifierLoader(IdentifierSource source) {
        super(4);
        this.source = source;
    }

    @Override
    public final LoadState load(Object input) {
        // The flag is only requested once the id has loaded. Whichever query first returns a
        // non-Success state ends the load, and that state is returned unchanged as a Completed.
        LoadState result;
        IdentifierSource identifierSource = source;
        LoadState<String> idResult = identifierSource.getAdvertisingId();
        if (idResult instanceof LoadState.Success) {
            String id = (String) ((LoadState.Success) idResult).value;
            LoadState<Boolean> limitResult = identifierSource.isTrackingLimited();
            if (limitResult instanceof LoadState.Success) {
                boolean limited = ((Boolean) ((LoadState.Success) limitResult).value).booleanValue();
                Identifier identifier = new Identifier(id, limited);
                result = new LoadState.Success<>(identifier);
            } else {
                result = (LoadState.Completed) limitResult;
            }
        } else {
            result = (LoadState.Completed) idResult;
        }
        return result;
    }
}
