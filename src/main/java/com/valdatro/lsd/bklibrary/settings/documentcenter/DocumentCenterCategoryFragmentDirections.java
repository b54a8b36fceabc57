/*
 * Builds the navigation requests that leave the document category screen: one carries a
 * DocumentCategory to the document list, the other carries no arguments to the delivery list. The
 * category is kept in a private map under the key "documentCategory" and turned into a Bundle only
 * when getArguments is called. The branch it takes there (Parcelable or Serializable) is chosen by
 * checking the DocumentCategory class at run time. equals and hashCode use the stored category and
 * the action id, so two requests for the same category and destination compare equal.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentCategory;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentCenterCategoryFragmentDirections {
  @NonNull
  public static ActionDocumentCategoryToDocumentCenterList
      actionDocumentCategoryToDocumentCenterList(@NonNull DocumentCategory documentCategory) {
    // The constructor rejects null with IllegalArgumentException, so every request built through
    // this factory holds a category.
    return new ActionDocumentCategoryToDocumentCenterList(documentCategory);
  }

  @NonNull
  public static NavDirections actionDocumentCategoryToDocumentDeliveryList() {
    // No arguments travel with this action, so an action-only direction carrying just the
    // destination id is enough.
    return new ActionOnlyNavDirections(R.id.action_documentCenterCategoryFragment_to_documentDeliveryListFragment);
  }

  public static class ActionDocumentCategoryToDocumentCenterList implements NavDirections {
    /**
     * Argument store keyed by argument name; only the constructor writes to it, and it writes the
     * single category key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDocumentCategoryToDocumentCenterList(@NonNull DocumentCategory documentCategory) {
      if (documentCategory == null) {
        throw new IllegalArgumentException("Argument \"documentCategory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentCategory", documentCategory);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("documentCategory")) {
        DocumentCategory documentCategory = (DocumentCategory) arguments.get("documentCategory");
        // The branch is decided by the declared class, not the instance. A null value also takes
        // the Parcelable branch, where casting null succeeds and the Bundle stores null.
        if (Parcelable.class.isAssignableFrom(DocumentCategory.class) || documentCategory == null) {
          __result.putParcelable("documentCategory", (Parcelable) Parcelable.class.cast(documentCategory));
        } else if (Serializable.class.isAssignableFrom(DocumentCategory.class)) {
          __result.putSerializable("documentCategory", (Serializable) Serializable.class.cast(documentCategory));
        } else {
          // Reached only when DocumentCategory implements neither interface, which depends on the
          // class alone, so this throws on every call or on none.
          throw new UnsupportedOperationException(DocumentCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_documentCenterCategoryFragment_to_documentCenterListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocumentCategory getDocumentCategory() {
      return (DocumentCategory) arguments.get("documentCategory");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDocumentCategoryToDocumentCenterList that = (ActionDocumentCategoryToDocumentCenterList) object;
      if (arguments.containsKey("documentCategory") != that.arguments.containsKey("documentCategory")) {
        return false;
      }
      if (getDocumentCategory() != null ? !getDocumentCategory().equals(that.getDocumentCategory()) : that.getDocumentCategory() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The usual 31-multiplier fold: a null category contributes 0, then the action id is added.
      // These are the same two values equals compares.
      result = 31 * result + (getDocumentCategory() != null ? getDocumentCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDocumentCenterCategoryFragmentToDocumentCenterListFragment(actionId=" + getActionId() + "){"
          + "documentCategory=" + getDocumentCategory()
          + "}";
    }
  }
}
