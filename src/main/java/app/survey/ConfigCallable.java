/*
 * Callable that loads the configuration's offerwall value through the SurveyLoader's stringLoader
 * and returns that Result; SurveyLoader runs it in a parallel batch with SecondaryConfigCallable.
 */
package app.survey;

import java.util.concurrent.Callable;

/** Runs the string loader for the given params. */
public final class ConfigCallable implements Callable {

        public final SurveyLoader loader;
        public final OverlayParams request;

        public ConfigCallable(SurveyLoader loader, OverlayParams request) {
            this.loader = loader;
            this.request = request;
        }

        @Override
        public final Object call() {
            return loader.stringLoader.load(request.configuration.offerwall);
        }
    }
