/*
 * Holds the two navigation arguments of the news card detail screen, a card index and a
 * NewsCardType, read from a Bundle. The constructor is private, so fromBundle is the only way to
 * get an instance; it throws IllegalArgumentException when either key is missing or the type is
 * null, so every instance holds both entries. Values sit in an untyped map keyed by argument name,
 * and equals, hashCode and toString read them back through the getters.
 */
package com.valdatro.lsd.bklibrary.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public class NewsCardDetailFragmentArgs
  {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private NewsCardDetailFragmentArgs()
    {
    }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewsCardDetailFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
    NewsCardDetailFragmentArgs __result = new NewsCardDetailFragmentArgs();
    // Points the bundle at this class's loader so the serialized NewsCardType can be resolved when
    // it is read back.
    bundle.setClassLoader(NewsCardDetailFragmentArgs.class.getClassLoader());
    if(bundle.containsKey("cardIndex"))
      {
      int cardIndex;
      // getInt is only called after containsKey succeeds, because a missing int key would silently
      // read as 0.
      cardIndex = bundle.getInt("cardIndex");
      __result.arguments.put("cardIndex", cardIndex);
      }
    else
      {
      throw new IllegalArgumentException("Required argument \"cardIndex\" is missing and does not have an android:defaultValue");
      }
    if(bundle.containsKey("newsCardType"))
      {
      NewsCardType newsCardType;
      // NewsCardType is a Java enum and so Serializable, so this check passes and the cast below
      // runs.
      if(Parcelable.class.isAssignableFrom(NewsCardType.class) || Serializable.class.isAssignableFrom(NewsCardType.class))
        {
        newsCardType = (NewsCardType) bundle.get("newsCardType");
        }
      else
        {
        throw new UnsupportedOperationException(NewsCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      if(newsCardType == null)
        {
        throw new IllegalArgumentException("Argument \"newsCardType\" is marked as non-null but was passed a null value.");
        }
      __result.arguments.put("newsCardType", newsCardType);
      }
    else
      {
      throw new IllegalArgumentException("Required argument \"newsCardType\" is missing and does not have an android:defaultValue");
      }
    return __result;
    }

  @SuppressWarnings("unchecked")
  public int getCardIndex()
    {
    // The unboxing cast relies on fromBundle having stored an Integer; a null entry would throw
    // NullPointerException here.
    return (int) arguments.get("cardIndex");
    }

  @SuppressWarnings("unchecked")
  @NonNull
  public NewsCardType getNewsCardType()
    {
    return (NewsCardType) arguments.get("newsCardType");
    }

  @Override
  public boolean equals(Object object)
    {
    if(this == object)
      {
      return true;
      }
    if(object == null || getClass() != object.getClass())
      {
      return false;
      }
    NewsCardDetailFragmentArgs that = (NewsCardDetailFragmentArgs) object;
    // Compares presence first, then the value, so two instances with the same keys and values are
    // equal regardless of construction order.
    if(arguments.containsKey("cardIndex") != that.arguments.containsKey("cardIndex"))
      {
      return false;
      }
    if(getCardIndex() != that.getCardIndex())
      {
      return false;
      }
    if(arguments.containsKey("newsCardType") != that.arguments.containsKey("newsCardType"))
      {
      return false;
      }
    if(getNewsCardType() != null ? !getNewsCardType().equals(that.getNewsCardType()) : that.getNewsCardType() != null)
      {
      return false;
      }
    return true;
    }

  @Override
  public int hashCode()
    {
    int result = 1;
    // Starts from 1 and folds each argument with the multiplier 31; for cardIndex 2 the value is
    // 31 * 1 + 2 = 33, which is then multiplied by 31 before the type's hash is added.
    result = 31 * result + getCardIndex();
    result = 31 * result + (getNewsCardType() != null ? getNewsCardType().hashCode() : 0);
    return result;
    }

  @Override
  public String toString()
    {
    return "NewsCardDetailFragmentArgs{"
        + "cardIndex=" + getCardIndex()
        + ", newsCardType=" + getNewsCardType()
        + "}";
    }
  }
