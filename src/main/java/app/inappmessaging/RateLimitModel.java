/*
 * An immutable RateLimit value holding a limiter key, a count limit and a time-to-live in
 * milliseconds, exposed through the overridden accessors. Equality, hashing and the text form each
 * use all three fields.
 */
package app.inappmessaging;

import com.google.firebase.inappmessaging.model.RateLimit;

public final class RateLimitModel extends RateLimit {

  public final String limiterKey;

  public final long limit;

  public final long timeToLiveMillis;

  public RateLimitModel(String str, long j, long j2) {
    this.limiterKey = str;
    this.limit = j;
    this.timeToLiveMillis = j2;
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Compares through the RateLimit accessors, so any RateLimit implementation with the same key,
    // limit and TTL counts as equal. A null limiterKey here throws NullPointerException, as it
    // does in hashCode.
    if (obj instanceof RateLimit) {
      RateLimit rateLimit = (RateLimit) obj;
      return this.limiterKey.equals(rateLimit.limiterKey())
          && this.limit == rateLimit.limit()
          && this.timeToLiveMillis == rateLimit.timeToLiveMillis();
    }
    return false;
  }

  public int hashCode() {
    int hashCode = (this.limiterKey.hashCode() ^ 1000003) * 1000003;
    long j = this.limit;
    // Each long is folded to 32 bits by xoring its high half into its low half. For example, limit
    // 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
    int i = (hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003;
    long j2 = this.timeToLiveMillis;
    return ((int) (j2 ^ (j2 >>> 32))) ^ i;
  }

  @Override
  public long limit() {
    return this.limit;
  }

  @Override
  public String limiterKey() {
    return this.limiterKey;
  }

  @Override
  public long timeToLiveMillis() {
    return this.timeToLiveMillis;
  }

  public String toString() {
    StringBuilder l = new StringBuilder("RateLimit{limiterKey=");
    l.append(this.limiterKey);
    l.append(", limit=");
    l.append(this.limit);
    l.append(", timeToLiveMillis=");
    l.append(this.timeToLiveMillis);
    l.append("}");
    return l.toString();
  }
}
