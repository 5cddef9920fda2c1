// The stand-in of the game's server: it keeps the game's data in memory, seeded from
// stubs/server/seed.json, and answers the app's Retrofit endpoints from that data on 127.0.0.1.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the server on a free port and points the system property tfc.server.url at it. Each area
 * of the API is one handler class over the shared {@link State}, registered on the {@link Router}
 * in {@link #start()}.
 */
public final class StubServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final WebSocketFront front;

    private StubServer(HttpServer server, ExecutorService executor, WebSocketFront front) {
        this.server = server;
        this.executor = executor;
        this.front = front;
    }

    public static StubServer start() {
        State state = State.load();
        Router router = new Router(state);
        new AuthHandlers(state).register(router);
        new UserHandlers(state).register(router);
        new FcmHandlers(state).register(router);
        new ShopHandlers(state).register(router);
        new ChallengeDetailsHandlers(state).register(router);
        new UserProfileHandlers(state).register(router);
        new DiscoveryHandlers(state).register(router);
        new LineupHandlers(state).register(router);
        new StadiumHandlers(state).register(router);
        new DropHandlers(state).register(router);
        new PlayerHandlers(state).register(router);
        new LeaderboardHandlers(state).register(router);
        new ActivityHandlers(state).register(router);
        new RedeemHandlers(state).register(router);
        new ShopItemHandlers(state).register(router);
        new TriviaHandlers(state).register(router);
        new ChallengeSummaryHandlers(state).register(router);
        new KycHandlers(state).register(router);
        new RankingHandlers(state).register(router);
        new BagHandlers(state).register(router);
        new DifficultyLevelHandlers(state).register(router);
        new WardrobeHandlers(state).register(router);
        new BurnHandlers(state).register(router);
        new FlowHandlers(state).register(router);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            });
            server.createContext("/", router);
            server.setExecutor(executor);
            server.start();
            WebSocketFront front = new WebSocketFront(server.getAddress().getPort(), router, executor);
            StubServer stub = new StubServer(server, executor, front);
            System.setProperty("tfc.server.url", stub.url());
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The public port: websocket upgrades are served there, all else goes on to the HTTP server. */
    public int port() {
        return front.port();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        front.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server until the process is ended. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println(server.url());
        Thread.currentThread().join();
    }
}
