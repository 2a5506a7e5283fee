precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;
uniform float ratio;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    vec2 p = (texCoord - 0.5) * vec2(ratio, 1.0);
    float d = length(p);
    float limit = 0.5 * sqrt(ratio * ratio + 1.0);
    float radius = abs(progress - 0.5) * 2.0 * limit;
    vec4 image = progress < 0.5 ? a : b;
    gl_FragColor = d < radius ? image : vec4(0.0, 0.0, 0.0, 1.0);
}
