package lib.module.video.record.core.util.data;

import app.upload.model.effect.TrimSegment;

/**
 * A trimmed clip of the edit session: a TrimSegment (name, in and out point).
 */
public class TrimClip extends TrimSegment {
}
