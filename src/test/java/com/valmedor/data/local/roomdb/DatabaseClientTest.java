/*
 * Checks that the Room database behind DatabaseClient stores and reads back categories, the
 * category version, chat messages and cart items. Blocking DAO calls run on a single-thread
 * executor and are awaited with get(), and suspend DAO calls run inside runBlocking. After each
 * test the database is closed and the singleton cleared, so the next test builds a new instance.
 */
package com.valmedor.data.local.roomdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.valmedor.communication.model.ChatMessage;
import com.valmedor.data.local.roomdb.entity.CategoryEntity;
import com.valmedor.model.response.CartItemQueryModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseClientTest {

    /**
     * Blocking DAO calls are submitted here and awaited with get(), which also rethrows any
     * exception the call threw.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void closeDatabase() {
        // getInstance returns the instance this test already used, so this closes the same
        // database the test wrote to.
        DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase.close();
        // Clearing the singleton makes the next test's getInstance build a new client rather than
        // return this closed one.
        DatabaseClient.instance = null;
        io.shutdown();
    }

    @Test
    public void storesCategoriesAndReadsThemBack() throws Exception {
        AppDatabase db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase;
        // Waiting on get() makes sure the insert has finished before the reads below run.
        io.submit(() -> db.categoryDao().insert(new CategoryEntity(7, "Love", 1, null, "love.png", 1L, 2L, 3, 0, null, 0))).get();

        // Id 7 was inserted, so its name comes back; id 8 was never stored, so the same query
        // answers null.
        assertEquals("Love", io.submit(() -> db.categoryDao().getNameById(7)).get());
        assertNull(io.submit(() -> db.categoryDao().getNameById(8)).get());
    }

    @Test
    public void categoriesWithoutConfigRowReadAsNothingCached() throws Exception {
        AppDatabase db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase;
        io.submit(() -> db.categoryDao().insert(new CategoryEntity(7, "Love", 1, null, "love.png", 1L, 2L, 3, 0, null, 0))).get();

        // No Config row stored: the category query (NetworkRepository.categoriesDbQuery) must answer null, not throw.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.categoryDaoKt().getCategoryListAsCategoryViewModel(null, c)));
    }

    @Test
    public void laterCategoryVersionIsReadBack() throws Exception {
        AppDatabase db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase;
        // Each category sync stores the version it got (NetworkRepository.saveInLocalDbAllCategories).
        io.submit(() -> db.masterConfigUpdatesDao().setCategoryEnums(3)).get();
        // The second write replaces the first, so the read below must give 5 and not 3.
        io.submit(() -> db.masterConfigUpdatesDao().setCategoryEnums(5)).get();

        assertEquals(Integer.valueOf(5), io.submit(() -> db.masterConfigUpdatesDao().getCategoryEnums()).get());
    }

    @Test
    public void storesChatMessagesWithoutOfferAndReadsThemBack() throws Exception {
        AppDatabase db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase;
        // A plain text message as the chat screen saves it (MessageSaveTask): no online-puja offer attached.
        ChatMessage message = new ChatMessage();
        message.setMessageID("m1");
        message.setMessage("Hello");
        io.submit(() -> db.chatMessageDao().insert(message)).get();

        List<ChatMessage> stored = io.submit(() -> db.chatMessageDao().getAllMessages()).get();
        // Exactly one row is expected, so the insert above stored one message and no duplicate.
        assertEquals(1, stored.size());
        assertEquals("Hello", stored.get(0).getMessage());
    }

    @Test
    public void cartIsReplacedAndItsItemsFoundByProduct() throws Exception {
        AppDatabase db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase;
        CartItemQueryModel gem = new CartItemQueryModel();
        gem.setId(1);
        gem.setItemMasterId(101);
        CartItemQueryModel other = new CartItemQueryModel();
        other.setId(2);
        other.setItemMasterId(102);
        // The cart the backend answers replaces the stored one (CartDao.insertAndUpdateCart); the product page then
        // asks whether its product is in the cart (GemProductDetailViewModel.getCartItem).
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.cartDao().insertAndUpdateCart(Arrays.asList(gem, other), c));
        // The second answer holds only item 1, so after this call item 2 (master id 102) must be
        // gone.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.cartDao().insertAndUpdateCart(Arrays.asList(gem), c));

        // runBlocking is typed Object here, so the result is cast to CartItemQueryModel before its
        // id is read.
        Object found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.cartDao().findByItemMasterId(101, c));
        assertEquals(Integer.valueOf(1), ((CartItemQueryModel) found).getId());
        // Master id 102 belonged to the item the second replace dropped, so the lookup finds
        // nothing.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.cartDao().findByItemMasterId(102, c)));
    }
}
