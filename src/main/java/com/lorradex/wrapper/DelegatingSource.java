/*
 * Adapts a Flags object to the Player interface by forwarding each query to it. Range and Track
 * results are built lazily on first request and cached in public fields, so later calls return the
 * same wrapper objects without asking the delegate again.
 */
package com.lorradex.wrapper;

import com.lorradex.model.Segment;
import com.lorradex.api.Player;
import com.lorradex.api.Range;
import com.lorradex.api.Track;
import com.lorradex.core.Bounds;
import com.lorradex.source.Flags;

import java.util.Map;

/**
 * A {@link Player} that gets data from an underlying Flags.
 *
 * @see Flags
 */
public class DelegatingSource implements Player {
    // Cached Range built by getRange; stays null until the delegate first reports non-null bounds.
    public Range coordinates;
    // Cached Track built by getTrack from the delegate's Segment; stays null until a segment is
    // available.
    public Track entry;
    public final Flags delegate;

    public DelegatingSource(Flags delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public Range getRange() {
        if (coordinates == null) {
            Bounds bounds = this.delegate.getBounds();
            // Null bounds are not cached, so each later call asks the delegate again until it has
            // bounds.
            if (bounds == null) {
                return null;
            }
            // The wrapper reads start and end from the captured Bounds on every call rather than
            // storing them, but a different Bounds object returned by the delegate later is never
            // picked up once this is cached.
            coordinates = new Range() {
                @Override
                public double getStart() {
                    return bounds.getStart();
                }

                @Override
                public double getEnd() {
                    return bounds.getEnd();
                }
            };
        }
        return coordinates;
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return delegate.isPaused();
    }

    @Override
    public Track getTrack() {
        if (entry == null) {
            Segment segment = delegate.getSegment();
            // Same lazy rule as getRange: a null segment returns null and leaves entry unset so a
            // later call retries.
            if (segment == null) {
                return null;
            }
            entry = new ResultWrapper(segment);
        }
        return entry;
    }

    @Override
    public boolean isMuted() {
        return delegate.isMuted();
    }

    @Override
    public boolean isSeeking() {
        return delegate.isSeeking();
    }

    @Override
    public String getTitle() {
        return delegate.getTrack();
    }

    @Override
    public Map<String, Object> getExtras() {
        return delegate.getTitle();
    }

    @Override
    public boolean hasFeature() {
        return delegate.getExtras();
    }

    @Override
    public String getLabel() {
        return delegate.getLabel();
    }

    @Override
    public boolean isRepeating() {
        return delegate.isRepeating();
    }

    @Override
    public String getDescription() {
        return delegate.getDescription();
    }

    @Override
    public boolean isLive() {
        return delegate.hasFeature();
    }

    @Override
    public String getUrl() {
        return delegate.getUrl();
    }

    @Override
    public boolean hasFlag(int i) {
        // Uses the static helper on Flags, passing the delegate and the flag number unchanged.
        return Flags.hasFlag(delegate, i);
    }
}
