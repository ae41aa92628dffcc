// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend server (the gateway behind the *.example hosts, the WeChat/QQ/Weibo
 * sign-in services and the Baidu coordinate conversion service). Listens on 127.0.0.1.
 *
 * Alone:      java -cp ... com.cytevan.health.stubserver.Main --port 8080 --data stubs/server/data
 * In-process: int port = Main.start(0);   (data from the classpath folder stubserver-data/)
 * The app reaches it through the system property health.server=http://127.0.0.1:PORT.
 */
public final class Main {

    private static final List<HttpServer> SERVERS = new ArrayList<>();
    /** State of the server started last (tests read the SMS code a user would receive). */
    private static Store lastStore;

    private Main() {
    }

    public static void main(String[] args) {
        int port = 8080;
        Path data = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("--data".equals(args[i])) {
                data = Paths.get(args[i + 1]);
            }
        }
        int bound = start(port, data, false);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + bound);
    }

    /**
     * Starts a server with fresh state, data from the classpath; port 0 takes a free port. Returns
     * the bound port. Its threads do not keep the JVM alive.
     */
    public static int start(int port) {
        return start(port, null, true);
    }

    private static synchronized int start(int port, Path dataDir, boolean daemon) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            Store store = new Store();
            server.createContext("/", new Router(new Data(dataDir), store));
            lastStore = store;
            if (daemon) {
                // The server's dispatcher thread takes its daemon flag from the thread that starts it.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            } else {
                server.start();
            }
            SERVERS.add(server);
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** The SMS code the server started last has sent to this phone and not yet used, or null. */
    public static synchronized String smsCode(String phone) {
        return lastStore == null ? null : lastStore.smsCodes.get(phone);
    }

    /** The usage events (statistics reports) the server started last has received, oldest first. */
    public static synchronized List<String> statistics() {
        List<String> out = new ArrayList<>();
        if (lastStore != null) {
            for (com.google.gson.JsonObject event : new ArrayList<>(lastStore.statistics)) {
                out.add(event.toString());
            }
        }
        return out;
    }

    /** Stops every server started in this process. */
    public static synchronized void stop() {
        for (HttpServer server : SERVERS) {
            server.stop(0);
        }
        SERVERS.clear();
    }
}
