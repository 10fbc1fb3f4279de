/*
 * Declares the backend calls: fetching bytes or text by path, posting an event body to a path,
 * sending a JSON report, and saving a WalletSettings session.
 */
package app.survey;

/** Client for backend requests and error reports. */
public interface ApiClient {

    public abstract Result<byte[]> fetchBytes(String path);
    public abstract Result<String> fetchText(String path);
    public abstract Result<tc.j> postEvent(String path, String body);
    public abstract Result<tc.j> sendReport(String json);
    public abstract void saveSession(WalletSettings session);
}
