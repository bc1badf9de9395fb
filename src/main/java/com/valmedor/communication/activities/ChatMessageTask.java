/*
 * A Runnable that acts on one chat message for a ChatScreen, with its mode choosing the action.
 * Mode 0 removes the message's row from the local Room database by message ID. Mode 1 and all
 * other modes turn the message's highlight flag on or off. They then hand the screen's message
 * list to the adapter again so it redraws with the new flag.
 */
package com.valmedor.communication.activities;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmedor.communication.model.ChatMessage;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.ChatMessageDao;
import com.valmedor.data.local.roomdb.dao.ChatMessageDao_Impl;

public final class ChatMessageTask implements Runnable {
   public final int mode;
   public final ChatScreen screen;
   public final ChatMessage message;

   public ChatMessageTask(ChatScreen screen, ChatMessage message, int mode) {
      this.mode = mode;
      this.screen = screen;
      this.message = message;
   }

   @Override
   public final void run() {
      ChatMessage message = this.message;
      ChatScreen screen = this.screen;
      switch(this.mode) {
      case 0:
         // Delete the message from the local database
         try {
            ChatMessageDao dao = DatabaseClient.getInstance(screen.activity).appDatabase.chatMessageDao();
            String messageID = message.getMessageID();
            // The cast requires the DAO to be ChatMessageDao_Impl, because its database and
            // prepared delete statement are used directly. Any failure here or below is printed
            // and swallowed.
            ChatMessageDao_Impl impl = (ChatMessageDao_Impl) dao;
            RoomDatabase db = impl.database;
            db.assertNotSuspendingTransaction();
            SharedSQLiteStatement deleteStatement = impl.deleteByIdStatement;
            SupportSQLiteStatement statement = deleteStatement.acquire();
            // The message ID is bound to parameter index 1 of the prepared delete.
            statement.bindString(1, messageID);
            try {
               db.beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  db.setTransactionSuccessful();
               } finally {
                  db.endTransaction();
               }
            } finally {
               // Releasing in finally returns the shared statement even when the delete throws, so
               // later acquire calls can reuse it.
               deleteStatement.release(statement);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      case 1:
         message.setTriggerHighlightEffect("true");
         screen.messagesAdapter.setMessages(screen.messages);
         return;
      default:
         message.setTriggerHighlightEffect("false");
         screen.messagesAdapter.setMessages(screen.messages);
      }
   }
}
