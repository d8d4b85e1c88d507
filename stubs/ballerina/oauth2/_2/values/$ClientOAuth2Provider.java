// Stand-in for the Ballerina module ballerina/oauth2 (absent here): only the members the email module calls.
package ballerina.oauth2._2.values;

import ballerina.oauth2._2.constants.type_ref_types.PasswordGrantConfig;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Gets an access token from the grant config's tokenUrl (client credentials or password grant)
public class $ClientOAuth2Provider extends AbstractObjectValue implements BObject {
    private static final Pattern ACCESS_TOKEN = Pattern.compile("\"access_token\"\\s*:\\s*\"([^\"]*)\"");
    // The form keys of the grant fields whose names differ from them
    private static final Map<String, String> FORM_KEYS = Map.of("clientId", "client_id", "clientSecret",
            "client_secret", "scopes", "scope");
    private MapValueImpl<BString, Object> config;

    public $ClientOAuth2Provider(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "$init$":
            case "init":
                config = (MapValueImpl<BString, Object>) args[0];
                return null;
            case "generateToken":
                return generateToken();
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    /**
     * Each call here posts a fresh token request and reads access_token with a regex; the
     * ballerina/oauth2 provider caches the token and requests a new one only when it nears expiry.
     */
    private Object generateToken() {
        // Any config that isn't a PasswordGrantConfig is sent as a client-credentials grant here;
        // ballerina/oauth2 also accepts refresh-token and JWT-bearer grant configs.
        boolean password = TypeChecker.checkIsType(config, PasswordGrantConfig.get());
        StringBuilder form = new StringBuilder("grant_type=").append(password ? "password" : "client_credentials");
        for (String field : password ? new String[]{"username", "password", "clientId", "clientSecret", "scopes"}
                : new String[]{"clientId", "clientSecret", "scopes"}) {
            Object value = config.get(StringUtils.fromString(field));
            if (value instanceof ArrayValue) {
                StringBuilder joined = new StringBuilder();
                for (int i = 0; i < ((ArrayValue) value).size(); i++) {
                    joined.append(i == 0 ? "" : " ").append(((ArrayValue) value).get(i));
                }
                value = joined;
            }
            if (value != null) {
                form.append('&').append(FORM_KEYS.getOrDefault(field, field)).append('=').append(URLEncoder.encode(value.toString(),
                        StandardCharsets.UTF_8));
            }
        }
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(config.get(StringUtils.fromString("tokenUrl"))
                            .toString()))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
            HttpResponse<String> response = HttpClient.newHttpClient().send(request,
                    HttpResponse.BodyHandlers.ofString());
            Matcher matcher = ACCESS_TOKEN.matcher(response.body());
            if (response.statusCode() != 200 || !matcher.find()) {
                return new ErrorValue(StringUtils.fromString("Failed to get a token: status " + response.statusCode()
                        + ", " + response.body()));
            }
            return StringUtils.fromString(matcher.group(1));
        } catch (Exception e) {
            return new ErrorValue(StringUtils.fromString("Failed to call the token endpoint: " + e));
        }
    }

    @Override
    public Object get(BString fieldName) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }
}
