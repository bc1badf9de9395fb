package com.valmedor.data.local.roomdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.valmedor.communication.model.ChatMessage;
import com.valmedor.data.local.roomdb.entity.CategoryEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseClientTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void closeDatabase() {
        DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase.close();
        DatabaseClient.instance = null;
        io.shutdown();
    }

    @Test
    public void storesCategoriesAndReadsThemBack() throws Exception {
        AppDatabase db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase;
        io.submit(() -> db.categoryDao().insert(new CategoryEntity(7, "Love", 1, null, "love.png", 1L, 2L, 3, 0, null, 0))).get();

        assertEquals("Love", io.submit(() -> db.categoryDao().getNameById(7)).get());
        assertNull(io.submit(() -> db.categoryDao().getNameById(8)).get());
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
        assertEquals(1, stored.size());
        assertEquals("Hello", stored.get(0).getMessage());
    }
}
