/*
 * Holds the navigation actions that leave the message center screen: one opens an existing thread
 * and one opens the new-message screen. actionToMessageThread wraps a non-null thread in a
 * MessageThreadAction, which the navigation controller reads through getActionId and getArguments.
 * The thread travels in the Bundle under the key "thread", either as a Parcelable or as a
 * Serializable, depending on which interface SecureMessageThread implements.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;

import java.io.Serializable;
import java.util.HashMap;

public class MessageCenterFragmentDirections {

  public static MessageThreadAction actionToMessageThread(SecureMessageThread thread) {
    return new MessageThreadAction(thread);
  }

  /**
   * The new-message action carries no arguments, so ActionOnlyNavDirections with only the action
   * id is enough.
   */
  public static NavDirections actionToNewMessage() {
    return new ActionOnlyNavDirections(BklibResourceIds.action_messageCenterFragment_to_messageThreadNewMessageFragment);
  }

  public static class MessageThreadAction implements NavDirections {
    /**
     * Keyed by argument name; the only key ever stored is "thread", put by the constructor.
     */
    private final HashMap arguments = new HashMap();

    /**
     * A null thread is rejected here, so every instance built through actionToMessageThread holds
     * a thread.
     */
    private MessageThreadAction(SecureMessageThread thread) {
      if (thread == null) {
        throw new IllegalArgumentException("Argument \"thread\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("thread", thread);
      }
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("thread")) {
        SecureMessageThread thread = (SecureMessageThread) this.arguments.get("thread");
        // The choice is made on the class, not the instance; a null thread also takes this branch,
        // because a null value casts to Parcelable without error.
        if (Parcelable.class.isAssignableFrom(SecureMessageThread.class) || thread == null) {
          __result.putParcelable("thread", (Parcelable) Parcelable.class.cast(thread));
        } else {
          // A class that is neither Parcelable nor Serializable cannot be put in a Bundle, so this
          // fails at the point where the arguments are built.
          if (!Serializable.class.isAssignableFrom(SecureMessageThread.class)) {
            throw new UnsupportedOperationException(SecureMessageThread.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }

          __result.putSerializable("thread", (Serializable) Serializable.class.cast(thread));
        }
      }

      return __result;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_messageCenterFragment_to_messageThreadFragment;
    }

    public SecureMessageThread getThread() {
      return (SecureMessageThread) this.arguments.get("thread");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else {
        if (object != null && MessageThreadAction.class == object.getClass()) {
          MessageThreadAction that = (MessageThreadAction) object;
          if (this.arguments.containsKey("thread") != that.arguments.containsKey("thread")) {
            return false;
          } else {
            if (this.getThread() != null) {
              if (!this.getThread().equals(that.getThread())) {
                return false;
              }
            } else if (that.getThread() != null) {
              return false;
            }

            return this.getActionId() == that.getActionId();
          }
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      // Combines the same fields that equals compares; with a null thread the result is 31 * (31 *
      // 1 + 0) + actionId, that is 961 + actionId.
      int result = 1;
      result = 31 * result + (this.getThread() != null ? this.getThread().hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMessageCenterFragmentToMessageThreadFragment(actionId=" + this.getActionId() + "){" + "thread=" + this.getThread() + "}";
    }
  }
}
