/*
 * Callable that loads the configuration's surveyKey through the SurveyLoader's configLoader and
 * returns that Result; SurveyLoader runs it in one parallel batch with ConfigCallable.
 */
package app.survey;

import java.util.concurrent.Callable;

/** Runs the config loader for the given params. */
public final class SecondaryConfigCallable implements Callable {

        public final SurveyLoader loader;
        public final OverlayParams request;

        public SecondaryConfigCallable(SurveyLoader loader, OverlayParams request) {
            this.loader = loader;
            this.request = request;
        }

        @Override
        public final Object call() {
            return loader.configLoader.load(request.configuration.surveyKey);
        }
    }
