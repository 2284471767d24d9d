/*
 * Checks through the app's ApiService that a create lands in the article list served at
 * api/v1/article, and that list reads come ten per page. start writes the given articles into that
 * list, with total "0", and points HttpUtil at a fresh server.
 */
package com.brametec.planner.api;

import static org.junit.Assert.assertEquals;

import com.brametec.planner.ui.home.bean.ArticleListBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import apiserver.ApiServer;

/**
 * The app's own ApiService against the backend stand-in: writes land in the list that their
 * sibling path serves, and lists page as the app asks.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiStandInTest {
    private ApiServer server;

    private ApiService start(String articles) throws Exception {
        Path data = Files.createTempFile("api", ".json");
        Files.write(data, ("{\"api/v1/article\": {\"article_list\": [" + articles + "], \"total\": \"0\"}}")
                .getBytes(StandardCharsets.UTF_8));
        server = ApiServer.start(0, data);
        HttpUtil.baseUrl = server.baseUrl();
        return HttpUtil.getInstance().getApiService();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void createdArticleIsListedByItsSiblingPath() throws Exception {
        ApiService api = start("{\"id\": \"1\", \"title\": \"旧文章\"}");
        // The created article is appended after the existing one with the next id, "2". total then
        // reads "2", although the file said "0".
        ResultEntity<Object> created = api.articleCreate("t", Collections.singletonMap("title", "新文章")).blockingFirst();
        assertEquals(0, created.getCode());

        ArticleListBean list = api.articleList("t", 1).blockingFirst().getData();
        assertEquals(2, list.getArticle_list().size());
        assertEquals("新文章", list.getArticle_list().get(1).getTitle());
        assertEquals("2", list.getArticle_list().get(1).getId());
        assertEquals("2", list.getTotal());
    }

    @Test
    public void listPagesByTen() throws Exception {
        StringBuilder articles = new StringBuilder();
        // Twelve articles with ids 1 to 12; the comma goes only before entries after the first.
        for (int i = 1; i <= 12; i++) {
            articles.append(i > 1 ? "," : "").append("{\"id\": \"").append(i).append("\"}");
        }
        ApiService api = start(articles.toString());
        // Page 1 holds ids 1 to 10, page 2 holds the last two starting at "11", and page 3 is
        // empty.
        assertEquals(10, api.articleList("t", 1).blockingFirst().getData().getArticle_list().size());
        ArticleListBean second = api.articleList("t", 2).blockingFirst().getData();
        assertEquals(2, second.getArticle_list().size());
        assertEquals("11", second.getArticle_list().get(0).getId());
        assertEquals(0, api.articleList("t", 3).blockingFirst().getData().getArticle_list().size());
    }
}
