/*
 * Calls the app's own ApiService against an ApiServer loaded with small JSON that each test
 * writes. The tests cover deletes by a verb inside the path, numeric and list fields on write,
 * keyword filtering, and the paid flag with the payment code. serve writes the data to a temp
 * file, starts the server on a free port and points HttpUtil at it before taking the ApiService.
 */
package com.brametec.planner.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brametec.planner.ui.client.bean.InfoDateBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The app's own ApiService against the backend stand-in's rules: a verb in mid-path, kept field
 * types, keyword searches, purchases unpaid unless the test pays, the payment code.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiStandInRulesTest {
    private ApiServer server;

    private ApiService serve(String json) throws Exception {
        Path data = Files.createTempFile("api", ".json");
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
        server = ApiServer.start(0, data);
        HttpUtil.baseUrl = server.baseUrl();
        return HttpUtil.getInstance().getApiService();
    }

    /**
     * Balance 12345, payment code 123456, one pay channel and one VIP type priced 990, in the same
     * units as the balance.
     */
    private ApiService wallet() throws Exception {
        return serve("{\"api/v1/wallet\": {\"balance\": \"12345\", \"sec_password\": \"123456\"},"
                + "\"api/v1/public/pay/channel\": {\"channel_list\": [{\"id\": \"1\", \"title\": \"余额支付\"}]},"
                + "\"api/v1/vip/type/list\": {\"type_list\": [{\"id\": \"1\", \"type\": \"1\", \"pay_price\": \"990\"}]}}");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void verbInMidPathDeletesFromTheSiblingList() throws Exception {
        ApiService api = serve("{\"api/v1/wallet/card\": {\"card_list\": [{\"id\": \"21\"}, {\"id\": \"22\"}]}}");
        // Unbinding card 21 leaves card 22 as the only entry in the list that api/v1/wallet/card
        // serves.
        assertEquals(0, api.unbindingBankCard("t", "21").blockingFirst().getCode());
        assertEquals("22", api.getMyBankCard("t").blockingFirst().getData().getCard_list().get(0).getId());
        assertEquals(1, api.getMyBankCard("t").blockingFirst().getData().getCard_list().size());
    }

    @Test
    public void writtenFieldsKeepTheirTypes() throws Exception {
        ApiService api = serve("{\"api/v1/client/planner/data/show\": {\"sex\": \"1\", \"lat\": 39.1,"
                + " \"age_group\": [{\"code\": \"1\", \"title\": \"30-40岁\"}]},"
                + "\"api/v1/public/client/data\": {\"age_group_list\": [{\"code\": \"1\", \"title\": \"30-40岁\"}, {\"code\": \"2\", \"title\": \"40-50岁\"}]}}");
        // The written lat 39.2 comes back as a Double. show then reports sex "2" and age group
        // code 2 resolved to its title from age_group_list, replacing the code 1 entry.
        Object written = api.requestInfoUpdate("t", "1", null, null, 117.2, 39.2, null, null, "2", null,
                new String[]{"2"}, null, null, null, null, null, null).blockingFirst().getData();
        assertEquals(39.2, (Double) ((Map<?, ?>) written).get("lat"), 0.001);

        InfoDateBean shown = api.requestInfoDateShow("t", "1").blockingFirst().getData();
        assertEquals("2", shown.getSex());
        assertEquals("40-50岁", shown.getAge_group().get(0).getTitle());
    }

    @Test
    public void keywordKeepsTheMatchingRecords() throws Exception {
        ApiService api = serve("{\"api/v1/client/planner\": {\"total\": \"2\", \"client_list\": ["
                + "{\"client_id\": \"1\", \"name\": \"王先生\"}, {\"client_id\": \"2\", \"name\": \"刘女士\"}]}}");
        ResultEntity<com.brametec.planner.ui.client.bean.ClientBean> found =
                api.myClient3("t", null, null, "刘", null, null, null, null, null, 1).blockingFirst();
        assertEquals(1, found.getData().getClient_list().size());
        assertEquals("刘女士", found.getData().getClient_list().get(0).getName());
    }

    @Test
    public void purchaseIsAnsweredUnpaid() throws Exception {
        ApiService api = wallet();
        ResultEntity<?> answer = api.openVip("t", "1", 10, "1", "123456").blockingFirst();
        // With server.paid left false, the purchase answers code 1 with an unpaid message, and the
        // balance stays 12345.
        assertEquals(1, answer.getCode());
        assertTrue(answer.getMsg().startsWith("未支付"));
        assertEquals("12345", api.myWalletInfo("t").blockingFirst().getData().getBalance());
    }

    @Test
    public void paidByTheTestABalancePaymentNeedsThePaymentCode() throws Exception {
        ApiService api = wallet();
        server.paid = true;
        // A wrong code gets 1030 and leaves the balance as it was. The right code gets 0 and takes
        // off the 990 price: 12345 - 990 = 11355.
        assertEquals(1030, api.openVip("t", "1", 10, "1", "654321").blockingFirst().getCode());
        assertEquals("12345", api.myWalletInfo("t").blockingFirst().getData().getBalance());
        assertEquals(0, api.openVip("t", "1", 10, "1", "123456").blockingFirst().getCode());
        assertEquals("11355", api.myWalletInfo("t").blockingFirst().getData().getBalance());
    }
}
