/*
 * Tests of the network layer under Robolectric, against a local HttpServer started for each test
 * on a free loopback port. The server records each request's path and three headers, answers /fail
 * with 500 and holds /slow until the release latch opens, so a test can catch a call in flight.
 * The tests check how presenters turn errors and empty answers into codes, when NetPresenter
 * intercepts, that requests carry the app headers, that an HTTP error is retried before failing,
 * that destroying a page cancels its call and drops the answer, and which base URLs ApiClient
 * accepts. testApi points ApiConstant.baseUrl at this server before each client is built.
 */
package com.lib.sheriff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lib.sheriff.constant.ApiConstant;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.*;
import com.solvetix.hl.ServerRule;
import com.solvetix.hl.act.FeedBackAct;
import com.solvetix.hl.bean.response.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

import app.helper.RequestHelper;
import app.net.ApiClient;
import app.net.NovelApi;
import app.net.presenter.*;
import app.net.view.*;
import retrofit2.Call;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Path, TOKEN, VERSION, PACKAGE of each request to the test's server (/fail: 500, /slow: waits). */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Opened when /slow arrives, so the test knows the call is held by the server before
     * destroying the page.
     */
    private final CountDownLatch slowArrived = new CountDownLatch(1);
    /**
     * Opened by the test or by stopServer; the /slow handler waits on it at most 10 seconds.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer http;

    /**
     * Three endpoints with one body type, differing only in how the server answers them.
     */
    public interface TestApi {
        @GET("ok") Call<ResData<ResMsg>> ok();
        @GET("fail") Call<ResData<ResMsg>> fail();
        @GET("slow") Call<ResData<ResMsg>> slow();
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // A missing header is recorded as null, since getFirst returns null for it.
            requests.add(path + " " + ex.getRequestHeaders().getFirst("TOKEN") + " "
                    + ex.getRequestHeaders().getFirst("VERSION") + " " + ex.getRequestHeaders().getFirst("PACKAGE"));
            if (path.equals("/slow")) {
                slowArrived.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            // Every path gets the same body; only the status differs.
            byte[] body = "{\"code\":0,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            // Only /fail gets 500; /slow gets 200 once released.
            ex.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
    }

    @After
    public void stopServer() {
        // Releasing first lets a handler still held on /slow return instead of waiting out its 10
        // seconds.
        release.countDown();
        http.stop(0);
    }

    @Test
    public void presentersMapErrorsToCodes() {
        FakeView view = new FakeView();
        WorkerManager workers = new WorkerManager();
        for (NetPresenter presenter : List.of(new HomePresenter(workers, view),
                new RankPresenter(workers, view), new NovelListPresenter(workers, view))) {
            // One view serves all three presenters, so its list is cleared for each.
            view.shown.clear();
            // An event with a null model is enough, since only the error mapping runs.
            NetEvent event = new NetEvent<>(null);
            presenter.onRequestError(event, null);
            presenter.onRequestError(event, new UnknownHostException());
            presenter.onRequestError(event, new UnknownHostException("no host"));
            presenter.onRequestError(event, new ApiException(null, 4001));
            presenter.onRequestError(event, new SocketTimeoutException("timeout"));
            // Read pairwise: a null error and an UnknownHostException without message both give
            // 3000 with an empty message; one with a message gives 2000 and that message;
            // ApiException keeps its code 4001 with a fixed text; a timeout gives 2001 and its
            // message. The presenter's name labels a failure.
            assertEquals(presenter.getClass().getSimpleName(),
                    List.of("3000 ", "3000 ", "2000 no host", "4001 api请求错误", "2001 timeout"), view.shown);
        }
    }

    @Test
    public void presentersReportAnAnswerWithoutDataAs1000None() {
        FakeView view = new FakeView();
        WorkerManager workers = new WorkerManager();
        new HomePresenter(workers, view).loadHome("童书");
        new RankPresenter(workers, view).loadRank(12345);
        NovelListPresenter search = new NovelListPresenter(workers, view);
        // Search is sent through the presenter's model directly, with a null keyword.
        RequestHelper.send(search.novelModel, ApiClient.create(NovelApi.class).search(null, 1, 10, 0));
        // Waits until all three presenters have reported, in whatever order.
        ServerRule.waitFor(() -> view.shown.size() == 3);

        assertEquals(List.of("1000 none", "1000 none", "1000 none"), view.shown);
    }

    @Test
    public void netPresenterInterceptsOnlySuccessfulEventsAndStillRunsSuccess() {
        FakeView leader = new FakeView();
        // success is overridden to record the presenter's own handling in the leader's list.
        NetPresenter<NetLeader> presenter = new NetPresenter<NetLeader>(new WorkerManager(), leader) {
            @Override
            public void success(NetLeader l, ResData data, NetEvent event) {
                leader.calls.add("presenter success");
            }
        };
        NetEvent ok = new NetEvent<>(null);
        // Only the first event is marked as answered; the other as failed.
        ok.setState(NetEvent.STATE_RESPONSE_SUSSEED);
        NetEvent failed = new NetEvent<>(null);
        failed.setState(NetEvent.STATE_RESPONSE_ERROR);

        // With interception on, the answered event runs the presenter's success but not the
        // leader's onSuccess, while the error still reaches the leader.
        presenter.mIntercept = true;
        presenter.onSuccess(new ResData(), ok);
        presenter.onRequestError(failed, new IOException("x"));
        assertEquals(List.of("presenter success", "error x"), leader.calls);

        leader.calls.clear();
        // With it off, the leader's onSuccess also runs, after the presenter's success.
        presenter.mIntercept = false;
        presenter.onSuccess(new ResData(), ok);
        assertEquals(List.of("presenter success", "success"), leader.calls);
    }

    @Test
    public void requestsCarryTheAppHeaders() {
        FakeView leader = new FakeView();
        // A bare NetModel sends the call, and its answer goes to the leader.
        RequestHelper.send(new NetModel<ResMsg>(new WorkerManager(), leader), testApi().ok());
        ServerRule.waitFor(() -> !leader.calls.isEmpty());

        assertEquals(List.of("success"), leader.calls);
        // A single request, with TOKEN, VERSION and PACKAGE headers set by the client.
        assertEquals(List.of("/ok a1b2c3d4e5f60718 1.0.0 com.youdu.ge"), requests);
    }

    @Test
    public void anHttpErrorIsRetriedThreeTimesThenReachesTheErrorPathWithItsCode() {
        FakeView leader = new FakeView();
        NetModel<ResMsg> model = new NetModel<>(new WorkerManager(), leader);
        RequestHelper.send(model, testApi().fail());
        ServerRule.waitFor(() -> !leader.calls.isEmpty());

        // The error reaching the leader has a null message.
        assertEquals(List.of("error null"), leader.calls);
        // The HTTP status 500 is kept as the response data's sign.
        assertEquals(500, model.getResponseData().getSign());
        // A first try plus three retries makes four requests to /fail.
        assertEquals(4, requests.size());
    }

    @Test
    public void destroyingThePageCancelsItsRunningRequestAndDropsTheAnswer() throws InterruptedException {
        // setup takes the page to resumed, so its WorkerManager is live.
        ActivityController<FeedBackAct> page = Robolectric.buildActivity(FeedBackAct.class).setup();
        FakeView leader = new FakeView();
        Call<ResData<ResMsg>> call = testApi().slow();
        // The model uses the page's WorkerManager, so destroying the page cancels this call.
        RequestHelper.send(new NetModel<ResMsg>(page.get().getWorkerManager(), leader), call);
        // Waits until the server holds the request, so the cancel hits a call in flight.
        assertTrue(slowArrived.await(10, TimeUnit.SECONDS));

        page.destroy();
        // The server answers only after the destroy, so any answer comes too late.
        release.countDown();
        assertTrue(call.isCanceled());
        // Waits for an entry logged under the NetModel tag, then checks that nothing reached the
        // leader.
        ServerRule.waitFor(() -> !ShadowLog.getLogsForTag("NetModel").isEmpty());
        assertEquals(List.of(), leader.calls);
    }

    @Test
    public void aBaseUrlWithAPathNotEndingInSlashIsRejected() {
        // Retrofit requires a base URL to end in /, so a path without it is refused when the
        // client is built.
        ApiConstant.baseUrl = "http://127.0.0.1:1/api";
        assertThrows(IllegalArgumentException.class, () -> ApiClient.create(NovelApi.class));
        // Text that is not a URL is refused as well.
        ApiConstant.baseUrl = "not a url";
        assertThrows(IllegalArgumentException.class, () -> ApiClient.create(NovelApi.class));
        // With the trailing slash the same path is accepted.
        ApiConstant.baseUrl = "http://127.0.0.1:1/api/";
        assertNotNull(ApiClient.create(NovelApi.class));
    }

    private TestApi testApi() {
        // The port is read from the running server, since the system chose it at start.
        ApiConstant.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return ApiClient.create(TestApi.class);
    }

    /** Records the errors the presenters show ("code message") and the calls it gets as a leader. */
    private static class FakeView implements HomeView, RankView, SearchView {
        /**
         * shown gets "code message" from the show*Error methods; calls gets the leader callbacks.
         */
        final List<String> shown = new ArrayList<>();
        final List<String> calls = new ArrayList<>();

        @Override public void showHome(BeanHome home) { }
        @Override public void showHomeError(int code, String message) { shown.add(code + " " + message); }
        @Override public void showRank(BeanRankList rankList) { }
        @Override public void showRankError(int code, String message) { shown.add(code + " " + message); }
        @Override public void showSearchResults(List<BeanNovelVo> results) { }
        @Override public void showSearchError(int code, String message) { shown.add(code + " " + message); }
        @Override public void onRequestError(NetEvent event, Throwable e) {
            // A null error is recorded as "error null".
            calls.add("error " + (e == null ? null : e.getMessage()));
        }
        @Override public boolean onInterceptEvent(NetEvent event) { return false; }
        @Override public void onEndEvevt(NetEvent event) { }
        @Override public void onSuccess(ResData resData, NetEvent event) { calls.add("success"); }
    }
}
