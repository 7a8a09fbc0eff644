/*
 * Deletes one messages row per entity by binding only the ChatMessage id to the single
 * placeholder; any other entity type fails the cast.
 */
package app.message;

import h1.b0_2;
import h1.o;

import m1.e_2;

public final class MessageDeletionAdapter extends o {
    public MessageDeletionAdapter(b0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "DELETE FROM `messages` WHERE `id` = ?";
    }

    @Override
    public void d(e_2 statement, Object entity) {
        statement.bindLong(1, ((ChatMessage) entity).id);
    }
}
