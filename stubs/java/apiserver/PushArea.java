package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the API's push registrations: a signed-in device registers for pushes (its device
 * code and the user it belongs to) and signs out of them by its device code.
 */
public final class PushArea implements ApiServer.Area {
    /** The user each registered device code belongs to. */
    private final Map<String, String> userByDevice = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.post("/api/pushes/install", r -> {
            String device = r.param("udId");
            if (device == null || device.isEmpty()) throw new ApiServer.Fail(400, "udId is required");
            synchronized (this) {
                userByDevice.put(device, ApiServer.area(UserArea.class).current(r).id);
            }
            return null;
        });
        server.put("/api/pushes/install/logout/{device}", r -> {
            synchronized (this) {
                userByDevice.remove(r.param("device"));
            }
            return null;
        });
    }
}
