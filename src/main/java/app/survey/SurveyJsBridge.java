/*
 * Declares the calls a survey page's JavaScript makes on the host: closing, opening web content,
 * sending data and consent to the server, reporting the survey outcome, text-field focus, and load
 * state. Methods carrying @JavascriptInterface are the ones meant for page scripts; hideSurvey,
 * showSurvey and releaseResources carry neither that annotation nor @Override. setSurveyCompleted
 * and sentDataOfUserConsentToServer each come in two overloads, the longer form adding an id
 * argument.
 */
package app.survey;

import android.webkit.JavascriptInterface;

/** JavaScript bridge of the survey web view. */
public interface SurveyJsBridge extends BaseJsBridge {

    @Override
    @JavascriptInterface
    public abstract void close();
    @Override
    @JavascriptInterface
    public abstract void closeAndNoShow();
    @Override
    @JavascriptInterface
    public abstract String getDeviceInfo();
    @Override
    @JavascriptInterface
    public abstract String getFromServer();
    @Override
    @JavascriptInterface
    public abstract void hideMediationViews();
    public abstract void hideSurvey();
    @Override
    @JavascriptInterface
    public abstract void noSurveyFound();
    @Override
    @JavascriptInterface
    public abstract void notifyVideoEnd();
    @Override
    @JavascriptInterface
    public abstract void openWeb();
    @Override
    @JavascriptInterface
    public abstract void openWebsite(String url);
    @Override
    @JavascriptInterface
    public abstract void openWebsiteInWebview(String url);
    public abstract void releaseResources();
    @Override
    @JavascriptInterface
    public abstract void sendToServer(String key, String value, boolean flag);
    @Override
    @JavascriptInterface
    public abstract void sentDataOfUserConsentToServer(String key, String value);
    @Override
    @JavascriptInterface
    public abstract void sentDataOfUserConsentToServer(String key, String value, String id);
    @Override
    @JavascriptInterface
    public abstract void setSurveyCompleted();
    @Override
    @JavascriptInterface
    public abstract void setSurveyCompleted(String id);
    /**
     * Paired with hideSurvey; neither is marked for page scripts.
     */
    public abstract void showSurvey();
    @Override
    @JavascriptInterface
    public abstract void showToastMsg(String msg);
    @Override
    @JavascriptInterface
    public abstract void textFieldFocus();
    @Override
    @JavascriptInterface
    public abstract void textFieldUnFocus();
    @Override
    @JavascriptInterface
    public abstract void userNotEligible();
    @Override
    @JavascriptInterface
    public abstract void userRejectedSurvey();
    @Override
    @JavascriptInterface
    public abstract void webViewLoaded();
}
