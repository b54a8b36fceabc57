/*
 * Holds the single navigation argument of the news card list screen, a NewsCardType, read from a
 * Bundle. The constructor is private, so fromBundle is the only way to get an instance; it throws
 * IllegalArgumentException when the key is missing or its value is null, so every instance holds a
 * type. equals, hashCode and toString read the value back through getNewsCardType.
 */
package com.valdatro.lsd.bklibrary.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public class NewsCardListFragmentArgs
  {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private NewsCardListFragmentArgs()
    {
    }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewsCardListFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
    NewsCardListFragmentArgs __result = new NewsCardListFragmentArgs();
    // Points the bundle at this class's loader so the stored enum can be resolved when read.
    bundle.setClassLoader(NewsCardListFragmentArgs.class.getClassLoader());
    if(bundle.containsKey("newsCardType"))
      {
      NewsCardType newsCardType;
      // NewsCardType is an enum and therefore Serializable, so the cast branch is the one that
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
  @NonNull
  public NewsCardType getNewsCardType()
    {
    // Non-null for any instance, because fromBundle rejects a missing or null value.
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
    NewsCardListFragmentArgs that = (NewsCardListFragmentArgs) object;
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
    // With one argument the hash is 31 plus the type's hash, or 31 for a null type.
    result = 31 * result + (getNewsCardType() != null ? getNewsCardType().hashCode() : 0);
    return result;
    }

  @Override
  public String toString()
    {
    return "NewsCardListFragmentArgs{"
        + "newsCardType=" + getNewsCardType()
        + "}";
    }
  }
