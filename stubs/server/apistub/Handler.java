// Stand-in for the app's backend: one endpoint of the local HTTP API used by tests.
package apistub;

import java.util.Map;

/**
 * Answers one endpoint from the request's form fields.
 */
public interface Handler {

    Reply handle(Map<String, String> form);
}
