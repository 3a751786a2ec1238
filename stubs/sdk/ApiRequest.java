// Stand-in for sdk.ApiRequest (Facebook SDK internals, not built)
package sdk;

import org.json.JSONObject;

public class ApiRequest {
    public final String path;

    ApiRequest(String path) {
        this.path = path;
    }

    // No network: every request answers at once without an error
    public Response execute() {
        return new Response();
    }

    public static final class Response {
        public Object error;
    }

    public static final class Factory {
        public static ApiRequest newPostRequest(Object accessToken, String path, JSONObject body, Object callback) {
            return new ApiRequest(path);
        }
    }
}
