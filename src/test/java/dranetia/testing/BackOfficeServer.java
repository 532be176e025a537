package dranetia.testing;

import com.valvovo.core.networking.ServerConfig;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the server stand-in (stubs/server, compiled with the tests) once per test class loader on
 * a free local port with an empty data folder, and points the app's server setting at it. Call
 * {@link #start()} before the app builds its Retrofit clients (a static initializer of the test).
 */
public final class BackOfficeServer {
    private static Path data;
    private static String url;

    private BackOfficeServer() {
    }

    public static synchronized String start() {
        answersOnTheMainThread();
        if (url == null) {
            try {
                data = Files.createTempDirectory("backoffice");
                int port;
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
                backoffice.Main.main(new String[] {"--port", String.valueOf(port), "--data", data.toString()});
                url = "http://127.0.0.1:" + port + "/";
            } catch (Exception e) {
                throw new IllegalStateException("the server stand-in did not start", e);
            }
        }
        System.setProperty(ServerConfig.BASE_URL_PROPERTY, url);
        return url;
    }

    /**
     * Retrofit hands answers to the main thread on Android and to its own threads elsewhere; it
     * tells the two apart by the VM's name when it first builds a client. The app is written for
     * a device, so its first client is built as on one.
     */
    public static void answersOnTheMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, BackOfficeServer.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The stand-in's data folder (see stubs/server/README.md for its files). */
    public static Path data() {
        start();
        return data;
    }
}
