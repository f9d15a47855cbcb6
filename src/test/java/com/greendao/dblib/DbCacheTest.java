package com.greendao.dblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local cache gives back what was saved, each list in its own slot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbCacheTest {
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        DbManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void givesBackWhatWasSaved() {
        assertNull(CategoryCache.getLeftCategories());
        CategoryCache.saveLeftCategories(gson.fromJson("{\"list\":[{\"id\":4,\"name\":\"水果\"}]}", LeftCategoryResponse.class));
        assertEquals("水果", CategoryCache.getLeftCategories().getList().get(0).getName());

        CategoryCache.saveRightCategories(4, gson.fromJson("{\"list\":[{\"parentId\":4,\"name\":\"苹果\"}]}", RightCategoryResponse.class));
        CategoryCache.saveRightCategories(5, gson.fromJson("{\"list\":[{\"parentId\":5,\"name\":\"白菜\"}]}", RightCategoryResponse.class));
        assertEquals("苹果", CategoryCache.getRightCategories(4).getList().get(0).getName());
        assertEquals("白菜", CategoryCache.getRightCategories(5).getList().get(0).getName());
    }

    @Test
    public void dynamicAndVideoListsAreKeptApart() {
        DbCache.saveDynamicFoundList(gson.fromJson("{\"content\":[{\"id\":1}],\"totalElements\":1}", FoundListResponse.class));
        DbCache.saveVideoFoundList(gson.fromJson("{\"content\":[{\"id\":2},{\"id\":3}],\"totalElements\":2}", FoundListResponse.class));
        assertEquals(1, DbCache.getDynamicFoundList().getContent().get(0).getId());
        assertEquals(2, DbCache.getVideoFoundList().getTotalElements());
    }
}
